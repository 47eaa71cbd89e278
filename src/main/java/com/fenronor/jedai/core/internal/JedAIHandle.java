package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.JedAIApi;

/**
 * Internal type that the engine implements; it extends the public JedAIApi without adding members.
 */
public interface JedAIHandle extends JedAIApi {
}
