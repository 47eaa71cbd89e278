package com.fenronor.jedai.core.internal;

public interface LocationSource {

    String getProviderName();

    boolean isEnabled();

    boolean start(Acceptor acceptor);

    boolean stop();
}
