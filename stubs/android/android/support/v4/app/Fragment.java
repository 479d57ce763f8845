package android.support.v4.app;

/**
 * Stand-in for the pre-AndroidX support Fragment. arouter-compiler looks the type up at build time and
 * arouter-api tests fragment routes against it; no class of this app extends it.
 */
public class Fragment {}
