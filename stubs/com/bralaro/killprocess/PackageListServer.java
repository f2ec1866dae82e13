/*
 * Stand-in for the anti-cheat list server that GetPackages asks for its blacklist. Run it with a port
 * and a JSON file (the format of PackageKey); it answers POST /sy_api/getPackages.php with 200 and the
 * file, read anew for each request.
 *   java -cp target/classes com.bralaro.killprocess.PackageListServer 8090 stubs/com/bralaro/killprocess/packages.json
 */
package com.bralaro.killprocess;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PackageListServer {

    public static HttpServer start(int port, final Path listFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sy_api/getPackages.php", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(405, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(listFile);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("list server on http://127.0.0.1:" + args[0] + "/sy_api/getPackages.php");
    }
}
