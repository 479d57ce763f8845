package com.facebook;

/** Stand-in for Facebook's callback manager: where a login's callback is registered. */
public interface CallbackManager {
    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
