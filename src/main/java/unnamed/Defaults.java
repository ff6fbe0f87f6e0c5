package unnamed;

public final class Defaults {
    public static final int VALUE = 0;
}
