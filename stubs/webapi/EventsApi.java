// Stand-in for the app's web API, which can't be reached from here: a small HTTP server on this
// machine. It answers /api/events (the events of a JSON file that overlap the start/end window) and
// /api/events/syncToken (a token derived from that file's content), both only for the bearer token
// it was given, and serves cover images from a folder under /covers/.
package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventsApi
{
	private static final DateTimeFormatter WINDOW = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

	private final HttpServer server;
	private final Path eventsFile;
	private final Path coverFolder;
	private final String token;
	/** The path, decoded query and authorization of each request, in order, for the host to read. */
	public final List<String> requests = new CopyOnWriteArrayList<>();

	/** Starts serving on the port of the given URL, e.g. the app's api_url. */
	public EventsApi(String apiUrl, Path eventsFile, String token, Path coverFolder) throws IOException
	{
		this.eventsFile = eventsFile;
		this.coverFolder = coverFolder;
		this.token = token;
		server = HttpServer.create(new InetSocketAddress("localhost", URI.create(apiUrl).getPort()), 0);
		server.createContext("/api/events", this::events);
		server.createContext("/covers/", this::cover);
		server.start();
	}

	public void stop()
	{
		server.stop(0);
	}

	private void events(HttpExchange exchange) throws IOException
	{
		try
		{
			String authorization = exchange.getRequestHeaders().getFirst("Authorization");
			requests.add(exchange.getRequestURI().getPath() + "?" + URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8) + " with " + authorization);
			if (!("Bearer " + token).equals(authorization))
			{
				send(exchange, 401, "application/json", "{\"error\": \"unauthorized\"}".getBytes(StandardCharsets.UTF_8));
				return;
			}
			byte[] content = Files.readAllBytes(eventsFile);
			JSONObject body = new JSONObject();
			if (exchange.getRequestURI().getPath().equals("/api/events/syncToken"))
			{
				body.put("data", new JSONObject().put("syncToken", syncToken(content)));
			}
			else
			{
				Map<String, String> query = query(exchange.getRequestURI());
				OffsetDateTime start = OffsetDateTime.parse(query.get("start"), WINDOW);
				OffsetDateTime end = OffsetDateTime.parse(query.get("end"), WINDOW);
				JSONArray all = new JSONArray(new String(content, StandardCharsets.UTF_8));
				JSONArray inWindow = new JSONArray();
				for (int i = 0; i < all.length(); i++)
				{
					JSONObject event = all.getJSONObject(i);
					if (OffsetDateTime.parse(event.getString("end")).isAfter(start)
							&& OffsetDateTime.parse(event.getString("start")).isBefore(end))
					{
						inWindow.put(event);
					}
				}
				body.put("data", inWindow);
			}
			send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch (Exception e)
		{
			send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private void cover(HttpExchange exchange) throws IOException
	{
		Path file = coverFolder.resolve(exchange.getRequestURI().getPath().substring("/covers/".length())).normalize();
		if (!file.startsWith(coverFolder) || !Files.isRegularFile(file))
		{
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(exchange, 200, "image/png", Files.readAllBytes(file));
	}

	static String syncToken(byte[] content) throws Exception
	{
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest(content))
		{
			hex.append(String.format("%02x", b));
		}
		return hex.substring(0, 16);
	}

	private static Map<String, String> query(URI uri)
	{
		Map<String, String> values = new HashMap<>();
		// Decoded as form data, like a web server: a plain "+" is a space.
		for (String pair : uri.getRawQuery().split("&"))
		{
			int at = pair.indexOf('=');
			values.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
		}
		return values;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
