/*
 * Converts string parameters into typed ones following a list of specs, filling in defaults.
 */
package dev.pp.parameters.parameters;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.parameters.parameter.Parameter;
import dev.pp.parameters.parameterspec.ParameterSpec;
import dev.pp.parameters.parameterspecs.ParameterSpecs;
import dev.pp.text.token.TextToken;

public class ParametersCreator {

    @NotNull
    public static Parameters<?> createFromStringParameters(@Nullable Parameters<String> stringParameters, @Nullable TextToken startToken, @NotNull ParameterSpecs specs) {
        // The string set's start token wins; the passed token is used only when there is no string
        // set.
        MutableParameters<Object> parameters = new MutableParameters<>(stringParameters==null ? startToken : stringParameters.getStartToken());
        // Only spec names are kept; string parameters without a spec are dropped.
        for (ParameterSpec<?> spec : specs.list()) {
            Parameter<String> stringParameter = stringParameters==null ? null : stringParameters.parameterOrNull(spec.name());
            if(stringParameter==null) parameters.add(spec.name(), spec.defaultValue());
            else {
                String text = stringParameter.getValue();
                // A node that is present but valueless gives null, not the default, e.g.
                // "[subtitle]".
                parameters.add(spec.name(), text==null ? null : spec.dataType().parse(text), stringParameter.valueToken());
            }
        }
        return parameters.makeImmutable();
    }

}
