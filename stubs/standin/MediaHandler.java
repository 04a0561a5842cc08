/*
 * Stand-in server: the media files the pages and notifications hand to the app (download, share,
 * wallpaper, favourites, notification pictures): GET /media/<name>.mp4 serves a small MP4 (its
 * ftyp, moov and mdat boxes) that names the file; any other name a 512x512 JPEG whose colour comes
 * from the name.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Serves each /media/ name as a file generated on request rather than a stored one. A name ending
 * in .mp4 gets an MP4 whose moov box holds only a movie header and no track, with the name's UTF-8
 * bytes as its mdat. Any other name gets a 512x512 JPEG of one colour, taken from the name's hash,
 * with a white circle.
 */
final class MediaHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        if (name.endsWith(".mp4")) {
            StandInServer.send(exchange, 200, "video/mp4", mp4(name));
        } else {
            StandInServer.send(exchange, 200, "image/jpeg", jpeg(name));
        }
    }

    static byte[] jpeg(String name) throws IOException {
        BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 512, 512);
        g.setColor(Color.WHITE);
        g.fillOval(128, 128, 256, 256);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    static byte[] mp4(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        byte[] brands = "isomiso2mp41".getBytes(StandardCharsets.US_ASCII);
        box(out, "ftyp", concat("isom".getBytes(StandardCharsets.US_ASCII), new byte[] {0, 0, 2, 0}, brands));
        // movie header: version 0, times 0, timescale 1000, duration 0, rate 1.0, volume 1.0,
        // identity matrix, next track id 1
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        DataOutputStream header = new DataOutputStream(mvhd);
        header.writeInt(0);
        header.writeInt(0);
        header.writeInt(0);
        header.writeInt(1000);
        header.writeInt(0);
        header.writeInt(0x00010000);
        header.writeShort(0x0100);
        header.write(new byte[10]);
        for (int value : new int[] {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            header.writeInt(value);
        }
        header.write(new byte[24]);
        header.writeInt(1);
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        box(new DataOutputStream(moov), "mvhd", mvhd.toByteArray());
        box(out, "moov", moov.toByteArray());
        box(out, "mdat", name.getBytes(StandardCharsets.UTF_8));
        return bytes.toByteArray();
    }

    private static void box(DataOutputStream out, String type, byte[] body) throws IOException {
        out.writeInt(8 + body.length);
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
