/*
 * Read-only set of named parameters with an optional start token, built by MutableParameters.
 */
package dev.pp.parameters.parameters;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.parameters.parameter.Parameter;
import dev.pp.text.token.TextToken;

import java.util.HashMap;
import java.util.Map;

public class Parameters<V> {

    /**
     * Package-private so that MutableParameters.addAll can copy the entries directly.
     */
    @NotNull
    final Map<String, Parameter<V>> parameters;

    @Nullable
    private final TextToken startToken;

    /**
     * Package-private: instances come from MutableParameters.makeImmutable.
     */
    Parameters(@NotNull Map<String, Parameter<V>> parameters, @Nullable TextToken startToken) {
        this.parameters = parameters;
        this.startToken = startToken;
    }

    @Nullable
    public Parameter<V> parameterOrNull(@NotNull String name) { return parameters.get(name); }

    @Nullable
    public TextToken getStartToken() { return startToken; }

    @NotNull
    public Map<String, V> toMap() {
        Map<String, V> map = new HashMap<>();
        parameters.forEach((name, parameter) -> map.put(name, parameter.getValue()));
        return map;
    }

    @NotNull
    public ParameterValueGetter valueGetter() { return new ParameterValueGetter(this); }

}
