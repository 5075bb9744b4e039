/*
 * Collects named parameters with an optional start token and freezes them through makeImmutable.
 */
package dev.pp.parameters.parameters;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.parameters.parameter.Parameter;
import dev.pp.text.token.TextToken;

import java.util.HashMap;
import java.util.Map;

public class MutableParameters<V> {

    /**
     * A repeated name replaces the earlier entry.
     */
    @NotNull
    private final Map<String, Parameter<V>> parameters = new HashMap<>();

    @Nullable
    private TextToken startToken;

    public MutableParameters(@Nullable TextToken startToken) { this.startToken = startToken; }

    public MutableParameters() { this(null); }

    public void add(@NotNull String name, @Nullable V value) { add(name, value, null); }

    public void add(@NotNull String name, @Nullable V value, @Nullable TextToken valueToken) { parameters.put(name, new Parameter<>(value, valueToken)); }

    /**
     * Entries from other overwrite entries with the same names; other's start token is used only
     * when none is set.
     */
    public void addAll(@NotNull Parameters<V> other) {
        parameters.putAll(other.parameters);
        if(startToken==null) startToken = other.getStartToken();
    }

    @NotNull
    public Parameters<V> makeImmutable() { return new Parameters<>(Map.copyOf(parameters), startToken); }

}
