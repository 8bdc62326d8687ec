package com.galravia.badgeprinter;

public final class R {
    private R() {}
}
