/*
 * Converts text into a typed value, possibly null.
 */
package dev.pp.datatype;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;

@FunctionalInterface
public interface DataType<T> {

    @Nullable
    T parse(@NotNull String text);

}
