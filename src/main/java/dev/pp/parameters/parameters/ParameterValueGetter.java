/*
 * Reads typed values from a parameter set by spec name.
 */
package dev.pp.parameters.parameters;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.parameters.parameter.Parameter;
import dev.pp.parameters.parameterspec.ParameterSpec;
import dev.pp.text.inspection.TextErrorException;

public record ParameterValueGetter(@NotNull Parameters<?> parameters) {

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T nullable(@NotNull ParameterSpec<T> spec) {
        Parameter<?> parameter = parameters.parameterOrNull(spec.name());
        // The cast is unchecked, so a type mismatch only surfaces as ClassCastException where the
        // value is used. A missing name and a null value both give null.
        return parameter==null ? null : (T) parameter.getValue();
    }

    @NotNull
    public <T> T nonNull(@NotNull ParameterSpec<T> spec) throws TextErrorException {
        T value = nullable(spec);
        // The error points at the set's start token.
        if(value==null) throw new TextErrorException("Parameter '" + spec.name() + "' must have a value.", "PARAMETER_VALUE_REQUIRED", parameters.getStartToken());
        return value;
    }

}
