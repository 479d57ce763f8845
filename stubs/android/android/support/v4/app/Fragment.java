package android.support.v4.app;

/**
 * Stand-in for the pre-AndroidX support Fragment, which ARouter knows fragment routes by: its compiler
 * accepts a @Route fragment only as a subtype of this class, and its runtime hands the route's extras to
 * one as arguments. It is the AndroidX Fragment under the old name, as Jetifier would make it.
 */
public class Fragment extends androidx.fragment.app.Fragment {}
