class Constants {
    public static final double FIXED_TIME_STEP = 1.0 / 60.0; // fixed time step of 60Hz
    /**
     * The projection centre is half of each, so (320, 240).
     */
    public static final int SCREEN_WIDTH = 640;
    public static final int SCREEN_HEIGHT = 480;
}
