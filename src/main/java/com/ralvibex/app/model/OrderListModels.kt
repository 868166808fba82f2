package com.ralvibex.app.model
