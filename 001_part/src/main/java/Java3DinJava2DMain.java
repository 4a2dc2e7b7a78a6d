/**
 * Entry point that builds a Screen and hands control to its game loop.
 */
public class Java3DinJava2DMain {

    public static void main(String[] args) {
        Screen screen = new Screen();
        screen.playGame();
    }

}
