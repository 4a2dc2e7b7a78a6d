class Utils {
    public static final float PI = (float) Math.PI;

    /**
     * fixed when Utils is first loaded, so seconds count from then
     */
    private static final long START = System.nanoTime();

    // seconds since the program started; small, so float sums such as timer*200 + i keep their fraction
    public static double getSystemSeconds() {
        return (System.nanoTime() - START) / 1.0e9;
    }
}
