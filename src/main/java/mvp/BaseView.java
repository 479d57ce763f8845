package mvp;

/** What a presenter sees of its screen. Screens implement the narrower view interface of their presenter. */
public interface BaseView {
}
