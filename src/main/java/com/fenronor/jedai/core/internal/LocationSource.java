package com.fenronor.jedai.core.internal;

public interface LocationSource {

    String getName();

    boolean isEnabled();

    boolean start(Acceptor acceptor);

    boolean stop();
}
