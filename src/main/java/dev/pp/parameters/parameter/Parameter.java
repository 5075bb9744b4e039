/*
 * Pairs a parameter value with the token that locates it in source, if any.
 */
package dev.pp.parameters.parameter;

import dev.pp.basics.annotations.Nullable;
import dev.pp.text.token.TextToken;

public record Parameter<V>(@Nullable V value, @Nullable TextToken valueToken) {

    @Nullable
    public V getValue() { return value; }

}
