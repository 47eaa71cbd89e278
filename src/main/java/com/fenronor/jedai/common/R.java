package com.fenronor.jedai.common;

public final class R {
}
