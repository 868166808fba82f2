package com.alrevex.proxy.trojan
