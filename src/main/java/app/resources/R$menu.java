package app.resources;

/** Application-specific resources. */
public final class R$menu {
}
