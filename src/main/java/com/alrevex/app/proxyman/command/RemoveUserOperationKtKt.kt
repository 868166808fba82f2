package com.alrevex.app.proxyman.command
