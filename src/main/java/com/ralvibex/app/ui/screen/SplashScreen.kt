/*
 * Shows the app icon and title while waiting, then leaves the splash route once
 * GatewayUrlConfig.uiState emits true and the view model's destination is Login or Main. The
 * destination comes from a Koin-provided view model, and each change restarts the effect with the
 * new value.
 */
package com.ralvibex.app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvibex.app.R
import com.ralvibex.app.repository.GatewayUrlConfig
import com.ralvibex.app.ui.AppTitle
import com.ralvibex.app.ui.router.EmptyAppNavRouter
import com.ralvibex.app.ui.router.Home
import com.ralvibex.app.ui.router.Login
import com.ralvibex.app.ui.router.OnRouteNavigate
import com.ralvibex.app.ui.router.Splash
import com.ralvibex.app.ui.theme.colorBg
import com.ralvibex.app.ui.viewmodel.AppEntryDestination
import com.ralvibex.app.ui.viewmodel.AppEntryViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SplashScreen(
  modifier: Modifier = Modifier,
  navigate: OnRouteNavigate = EmptyAppNavRouter,
) {
  val model: AppEntryViewModel = koinViewModel()
  // Collecting as state recomposes on each new destination, which re-keys the LaunchedEffect
  // below.
  val destination by model.destination.collectAsState()

  // Leave the splash screen once the gateway state reports ready and the entry destination is resolved.
  LaunchedEffect(destination) {
    // Only true emissions act; while the destination is Resolving, a true emission does nothing
    // until a later destination change restarts collection.
    val readyFlow = GatewayUrlConfig.uiState.onEach{ if (it) {
      when (destination) {
        AppEntryDestination.Resolving -> Unit
        AppEntryDestination.Login -> navigate.navigate(Login) {
          // The inclusive popUpTo removes Splash from the back stack so Back cannot return here,
          // and launchSingleTop keeps a second copy of the target off the top.
          popUpTo(Splash::class) { inclusive = true }
          launchSingleTop = true
        }
        AppEntryDestination.Main -> navigate.navigate(Home) {
          popUpTo(Splash::class) { inclusive = true }
          launchSingleTop = true
        }
      } } }
    // Launching in the effect's scope cancels this collection when the destination changes or the
    // screen leaves composition.
    readyFlow.launchIn(this)


  }

  Box(
    modifier = modifier
      .fillMaxSize()
      .background(color = colorBg),
    contentAlignment = Alignment.Center,
  ) {
    Image(
      painter = painterResource(id = R.drawable.app_icon),
      contentDescription = null,
      modifier = Modifier
        .size(180.dp)
        .align(alignment = Alignment.Center)
    )
    // The title sits at the bottom centre, below the centred 180dp icon.
    AppTitle(modifier = Modifier.align(alignment = Alignment.BottomCenter))
  }
}
