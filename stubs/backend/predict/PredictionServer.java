package predict;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the prediction backend, not the real one (a trained model on a server that can't
 * be had here). It answers GET .../predict/<team1>,<team2>,<day> with a bare team name by this
 * rule: team1 when the day index is even, team2 when it is odd. Any other path, or a request line
 * whose URL holds a space, gets 400. It listens on loopback; the JVM's http.proxyHost and
 * http.proxyPort point the app's plain HTTP at it, so the request line carries the app's whole URL.
 */
public class PredictionServer {

    private final ServerSocket serverSocket;
    /** The last predict path received, decoded, "<team1>,<team2>,<day>"; null until one arrives. */
    public volatile String lastPath;

    public PredictionServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "prediction-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** Points the JVM's plain HTTP proxy at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", serverSocket.getInetAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(serverSocket.getLocalPort()));
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String requestLine = in.readLine();
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                    // The headers are read and not used.
                }
                String answer = requestLine == null ? null : predict(requestLine);
                String body = answer == null ? "Bad request" : answer;
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(((answer == null ? "HTTP/1.1 400 Bad Request" : "HTTP/1.1 200 OK")
                        + "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                // A broken connection ends that request only.
            }
        }
    }

    /** The answer to "GET <url> HTTP/1.1", or null when its path is not /predict/team,team,day. */
    private String predict(String requestLine) {
        String[] request = requestLine.split(" ", -1);
        int start = request.length == 3 ? request[1].indexOf("/predict/") : -1;
        if (!request[0].equals("GET") || start < 0) {
            return null;
        }
        try {
            String[] parts = request[1].substring(start + "/predict/".length()).split(",", -1);
            if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty()) {
                return null;
            }
            int day = Integer.parseInt(parts[2]);
            String team1 = URLDecoder.decode(parts[0], StandardCharsets.UTF_8);
            String team2 = URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            lastPath = team1 + "," + team2 + "," + day;
            return day % 2 == 0 ? team1 : team2;
        } catch (IllegalArgumentException e) {
            // A malformed escape or a day that is not a number.
            return null;
        }
    }
}
