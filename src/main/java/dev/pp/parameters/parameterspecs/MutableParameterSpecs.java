/*
 * Collects parameter specs in order through chained add calls.
 */
package dev.pp.parameters.parameterspecs;

import dev.pp.basics.annotations.NotNull;
import dev.pp.parameters.parameterspec.ParameterSpec;

import java.util.ArrayList;
import java.util.List;

public class MutableParameterSpecs {

    @NotNull
    private final List<ParameterSpec<?>> list = new ArrayList<>();

    @NotNull
    public MutableParameterSpecs add(@NotNull ParameterSpec<?> spec) {
        list.add(spec);
        return this;
    }

    /**
     * List.copyOf snapshots the specs in insertion order and rejects null elements.
     */
    @NotNull
    public ParameterSpecs makeImmutable() { return new ParameterSpecs(List.copyOf(list)); }

}
