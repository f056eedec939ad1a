package com.dalbelio.hybrid;

/**
 * Gives the hybrid service registered under a classMap name.
 */
public interface HybridServiceFactory {
    BaseHybridService getService(String classMap);
}
