/*
 * Stand-in server: the generation the result page asks for (GET /generate?prompt=…&model=…, or
 * ?history=<id> for a past result) answers {"images":[…]} with four image URLs on this server;
 * GET /generate/r10_images_bucket/<name>.png serves each as a plain PNG: its colour comes from the
 * prompt, its stripes from the model. GET /couple-face-swap-video?prompt=… (the video choice)
 * answers {"images":[…]} with one MP4 of the /media route, named after the prompt.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class GenerateHandler implements HttpHandler {
    static final int COUNT = 4;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/generate/r10_images_bucket/") && path.endsWith(".png")) {
            String[] name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4).split("_");
            if (name.length == 3) {
                StandInServer.send(exchange, 200, "image/png", image(name[0], name[1], Integer.parseInt(name[2])));
                return;
            }
            StandInServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String prompt = query.getOrDefault("history", query.getOrDefault("prompt", ""));
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/couple-face-swap-video")) {
            String json = "{\"images\":[\"" + host + "/media/" + Integer.toHexString(prompt.hashCode()) + ".mp4\"]}";
            StandInServer.send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String model = query.getOrDefault("model", "");
        String base = host + "/generate/r10_images_bucket/";
        StringBuilder json = new StringBuilder("{\"images\":[");
        for (int i = 0; i < COUNT; i++) {
            json.append(i == 0 ? "" : ",").append('"').append(base)
                    .append(Integer.toHexString(prompt.hashCode())).append('_')
                    .append(model.replaceAll("[^A-Za-z0-9]", "")).append('_').append(i).append(".png\"");
        }
        json.append("]}");
        StandInServer.send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A 256x256 PNG: the prompt's colour, with 1 to 8 white stripes chosen by the model, shifted by the index. */
    static byte[] image(String promptHash, String model, int index) throws IOException {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color((int) Long.parseLong(promptHash, 16) & 0xffffff));
        g.fillRect(0, 0, 256, 256);
        g.setColor(Color.WHITE);
        for (int i = 0, stripes = 1 + Math.floorMod(model.hashCode(), 8); i < stripes; i++) {
            g.fillRect(((i * 32) + (index * 8)) % 256, 0, 8, 256);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }
}
