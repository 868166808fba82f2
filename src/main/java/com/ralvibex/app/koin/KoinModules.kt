/*
 * Builds the app's Koin dependency graph: it includes the repository bindings from
 * HttpInjectModule, registers three app-wide singletons, and registers view-model factories that
 * receive those singletons and repositories by type. Koin resolves each get<T>() only when a
 * definition is first requested, so the order of definitions here does not matter. UserRepository
 * and RemoteRepository come from the included module, so resolution fails at runtime without it.
 */
package com.ralvibex.app.koin

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import com.ralvibex.app.repository.HttpInjectModule
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository
import com.ralvibex.app.ui.snackbar.SnackBarBus
import com.ralvibex.app.ui.viewmodel.AppEntryViewModel
import com.ralvibex.app.ui.viewmodel.AppViewModel
import com.ralvibex.app.ui.viewmodel.ForgetPwdViewModel
import com.ralvibex.app.ui.viewmodel.HomeViewModel
import com.ralvibex.app.ui.viewmodel.LoginViewModel
import com.ralvibex.app.ui.viewmodel.MineViewModel
import com.ralvibex.app.ui.viewmodel.NodesViewModel
import com.ralvibex.app.ui.viewmodel.PlanPayViewModel
import com.ralvibex.app.ui.viewmodel.PlansViewModel
import com.ralvibex.app.ui.viewmodel.ResetPwdViewModel

import pro.jc.proxy.AppProxyManager
import pro.jc.proxy.ProxyManager

/**
 * App Koin 模块。
 * 手动实例化 ViewModel，注入 Repository / Manager。
 */
val appModule = module {
    includes(
        HttpInjectModule.repositoryModule,
    )
    // One bus is shared by AppProxyManager and five view models, so a message posted by any of
    // them reaches the same instance.
    single { SnackBarBus() }
    // androidContext() works only if the context was supplied when Koin was started.
    single { ProxyManager(androidContext()) }
    // HomeViewModel is the only view model that requests this manager.
    single { AppProxyManager(get<ProxyManager>(), get<UserRepository>(), get<SnackBarBus>()) }
    // Each ViewModelStoreOwner gets its own instance, while the singles it receives are shared
    // with all owners.
    // The version checked against the server's is the installed build's (the manifest's versionName).
    viewModel {
        // A null versionName becomes an empty string, so AppViewModel always receives a non-null
        // String.
        val appVersion = androidContext().run { packageManager.getPackageInfo(packageName, 0).versionName.orEmpty() }
        AppViewModel(get<ProxyManager>(), get<RemoteRepository>(), appVersion)
    }
    viewModel { AppEntryViewModel(get<UserRepository>()) }
    viewModel { LoginViewModel(get<UserRepository>(), get<RemoteRepository>(), get<SnackBarBus>()) }
    viewModel { MineViewModel(get<UserRepository>(), get<RemoteRepository>(), get<SnackBarBus>(), get<ProxyManager>()) }
    viewModel { ForgetPwdViewModel(get<RemoteRepository>(), get<SnackBarBus>()) }
    viewModel { ResetPwdViewModel(get<RemoteRepository>(), get<UserRepository>(), get<SnackBarBus>()) }
    viewModel { PlansViewModel(get<RemoteRepository>(), get<SnackBarBus>()) }
    viewModel { PlanPayViewModel(get<RemoteRepository>(), get<SnackBarBus>()) }
    viewModel { NodesViewModel(get<RemoteRepository>(), get<ProxyManager>()) }
    viewModel { HomeViewModel(get<ProxyManager>(), get<UserRepository>(), get<RemoteRepository>(), get<AppProxyManager>()) }
}
