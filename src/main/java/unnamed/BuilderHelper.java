package unnamed;

/**
 * Names the {@code ProgressMessage.Builder(BuilderHelper)} constructor; it carries nothing.
 */
public final class BuilderHelper {
}
