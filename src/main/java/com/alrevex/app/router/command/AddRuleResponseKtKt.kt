package com.alrevex.app.router.command
