/*
 * Immutable ordered list of parameter specs, as produced by MutableParameterSpecs.
 */
package dev.pp.parameters.parameterspecs;

import dev.pp.basics.annotations.NotNull;
import dev.pp.parameters.parameterspec.ParameterSpec;

import java.util.List;

public record ParameterSpecs(@NotNull List<ParameterSpec<?>> list) {}
