/*
 * Holds a public, mutable map that gives each JedAIEventListener a single EventConfig.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIEventListener;

import java.util.HashMap;
import java.util.Map;

public class ListenerConfigHolder {

    public Map<JedAIEventListener, EventConfig> listenerConfigs = new HashMap<>(3);
}
