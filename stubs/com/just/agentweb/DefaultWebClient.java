// Stand-in for AgentWeb's DefaultWebClient (not served by any registry): only the
// OpenOtherPageWays option the app passes to the builder.
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {}

    public enum OpenOtherPageWays { ASK }
}
