package com.gardatix.parse;

public final class R {
    private R() {
    }
}
