/*
 * Stand-in for the media host the History page's generations live on: GET /history-media/<name>
 * answers a small image (a .jpg or .png name: a PNG picture) or, for a .mp4 name, a few bytes
 * served as video/mp4; the app downloads them on download/, download-all/, download-video/,
 * share/ and share-video/.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class HistoryMediaHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/history-media/", "");
        if (name.endsWith(".mp4")) {
            StandInServer.send(exchange, 200, "video/mp4", ("video " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, new Color(Math.abs(name.hashCode()) % 256, 96, 160).getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        StandInServer.send(exchange, 200, "image/png", png.toByteArray());
    }
}
