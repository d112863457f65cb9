/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server (the JDK's own) on
 * this machine. It serves the one user account and the gift-card catalogue of backend.properties
 * beside it, keeps the balance in memory, redeems vouchers and credits offers and tasks.
 * Start it from the project's root: java stubs/server/backend/Backend.java [port], port 8099 by
 * default, the one that the app's base_url setting names.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    private static final Path DIR = Paths.get("stubs", "server", "backend");

    private final Properties data = new Properties();
    private final HttpServer server;
    private int balance;

    public Backend(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(DIR.resolve("backend.properties"), UTF_8)) {
            data.load(in);
        }
        balance = Integer.parseInt(data.getProperty("balance"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        new Backend(port);
        System.out.println("Backend stand-in on http://localhost:" + port + "/");
    }

    public synchronized int balance() {
        return balance;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (path.startsWith("img/")) {
            type = "image/png";
            body = Files.readAllBytes(DIR.resolve("img").resolve(Paths.get(path).getFileName()));
        } else if (path.equals("user")) {
            body = user().getBytes(UTF_8);
        } else if (path.equals("giftcards")) {
            body = giftCards("http://" + exchange.getRequestHeaders().getFirst("Host") + "/").getBytes(UTF_8);
        } else if (path.equals("redeem")) {
            body = redeem(form(exchange)).getBytes(UTF_8);
        } else {
            body = credit("credit." + path.replace('/', '.')).getBytes(UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String user() {
        StringBuilder json = new StringBuilder("{\"balance\":\"" + balance + "\"");
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("user.")) {
                json.append(",\"").append(key.substring(5)).append("\":\"").append(data.getProperty(key)).append('"');
            }
        }
        return json.append('}').toString();
    }

    /** The catalogue; a card's image, where it has one, is served here too. */
    private String giftCards(String base) {
        StringBuilder json = new StringBuilder();
        for (String id : data.getProperty("cards").split(",")) {
            String[] card = data.getProperty("card." + id).split("\\|", -1);
            json.append(json.length() == 0 ? '[' : ',').append(String.format(
                    "{\"id\":%s,\"cardType\":\"%s\",\"point\":%s,\"price\":\"%s\",\"imgUrl\":\"%s\"}",
                    id, card[0], card[1], card[2], card[3].isEmpty() ? "" : base + card[3]));
        }
        return json.append(']').toString();
    }

    private String redeem(Map<String, String> form) {
        String card = data.getProperty("card." + form.get("giftcardId"));
        if (card == null) {
            return answer(false, "No such gift voucher");
        }
        int points = Integer.parseInt(card.split("\\|")[1]);
        if (points > balance) {
            return answer(false, "You have not enough points");
        }
        balance -= points;
        return answer(true, "Your gift voucher request is received");
    }

    /** Credits an offer's or a task's points, as the data names them. */
    private String credit(String key) {
        String points = data.getProperty(key);
        if (points == null) {
            return answer(false, "Nothing to credit here");
        }
        balance += Integer.parseInt(points);
        return answer(true, "You have earned " + points + " points");
    }

    private String answer(boolean status, String message) {
        return String.format("{\"status\":%b,\"message\":\"%s\",\"balance\":\"%d\"}", status, message, balance);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                form.put(URLDecoder.decode(field[0], UTF_8), URLDecoder.decode(field[1], UTF_8));
            }
        }
        return form;
    }
}
