/*
 * Describes one named parameter with its text-to-value parser, a default used when the parameter
 * is absent, and optional documentation text. A fluent Builder fills in the optional parts.
 */
package dev.pp.parameters.parameterspec;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.datatype.DataType;

public record ParameterSpec<T>(@NotNull String name, @NotNull DataType<T> dataType, @Nullable T defaultValue,
                               @Nullable String title, @Nullable String description, @Nullable String examples) {

    @NotNull
    public static <T> Builder<T> builder(@NotNull String name, @NotNull DataType<T> dataType) { return new Builder<>(name, dataType); }

    /**
     * Mutable builder in which the name and data type are fixed at creation; the other fields stay
     * null until set.
     */
    public static class Builder<T> {

        @NotNull
        private final String name;

        @NotNull
        private final DataType<T> dataType;

        @Nullable
        private T defaultValue;

        @Nullable
        private String title, description, examples;

        private Builder(@NotNull String name, @NotNull DataType<T> dataType) {
            this.name = name;
            this.dataType = dataType;
        }

        @NotNull
        public Builder<T> defaultValue(@Nullable T defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        /**
         * Sets all three documentation strings at once, overwriting any earlier call.
         */
        @NotNull
        public Builder<T> documentation(@Nullable String title, @Nullable String description, @Nullable String examples) {
            this.title = title;
            this.description = description;
            this.examples = examples;
            return this;
        }

        /**
         * Each call makes a new record from the current fields, so the builder can be reused.
         */
        @NotNull
        public ParameterSpec<T> build() { return new ParameterSpec<>(name, dataType, defaultValue, title, description, examples); }

    }

}
