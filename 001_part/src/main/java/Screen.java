/*
 * Opens a fixed-size window with one canvas and redraws it forever at a fixed step: drawFrame
 * clears the back buffer and renders the knot built once in the constructor, then the buffer is
 * shown and the loop sleeps out the rest of the step.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.image.BufferStrategy;
import java.util.concurrent.locks.LockSupport;
import javax.swing.JFrame;

class Screen {

    private static final Color BACKGROUND = Color.BLACK;

    private final PqTorusKnot knot = new PqTorusKnot();

    public Screen() {
        knot.initialize(360, 64, 80.0f, 16.0f, 8.0f, 0.5f, 0.0f, 1.0f);
    }

    // clears the area and draws the knot; needs no window
    void drawFrame(Graphics2D g2D) {
        g2D.setColor(BACKGROUND);
        g2D.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
        knot.render(g2D);
    }

    public void playGame() {
        Canvas canvas = new Canvas();
        canvas.setPreferredSize(new Dimension(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
        // Painting is driven only by the loop below, so system repaint requests are ignored.
        canvas.setIgnoreRepaint(true);

        JFrame frame = new JFrame("PQ Torus Knot - points");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.add(canvas);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

        // Must follow pack and setVisible, as a buffer strategy needs a displayable canvas.
        canvas.createBufferStrategy(2);
        BufferStrategy strategy = canvas.getBufferStrategy();
        long step = (long) (Constants.FIXED_TIME_STEP * 1.0e9);
        while (true) {
            long start = System.nanoTime();
            Graphics2D g2D = (Graphics2D) strategy.getDrawGraphics();
            drawFrame(g2D);
            g2D.dispose();
            strategy.show();
            Toolkit.getDefaultToolkit().sync();
            // If a frame overran, the wait is zero or negative, and parkNanos then returns at
            // once.
            LockSupport.parkNanos(start + step - System.nanoTime());
        }
    }
}
