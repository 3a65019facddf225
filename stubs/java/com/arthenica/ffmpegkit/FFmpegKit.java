/* Stand-in for FFmpegKit (not served here): commands run through Debian's /usr/bin/ffmpeg. */
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs each command as "/usr/bin/ffmpeg <arguments>" on a worker thread. Every output line goes to
 * the LogCallback, every "time=HH:MM:SS.xx" to the StatisticsCallback (in ms), and at the end the
 * ExecuteCallback gets the session. All callbacks run on the worker thread.
 */
public class FFmpegKit {
    /**
     * Runs the system ffmpeg binary as a child process, unlike FFmpegKit, which runs its bundled
     * native library inside the app process.
     */
    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final AtomicLong sessionIds = new AtomicLong(1);
    private static final Map<Long, Session> running = new ConcurrentHashMap<>();

    private FFmpegKit() {
    }

    public static Session executeAsync(String[] arguments, ExecuteCallback executeCallback, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        final Session session = new Session(sessionIds.getAndIncrement(), arguments);
        running.put(session.getSessionId(), session);
        // Each session gets its own new daemon thread, where FFmpegKit uses a shared executor;
        // nothing here limits how many sessions run at once.
        Thread worker = new Thread(() -> run(session, executeCallback, logCallback, statisticsCallback), "ffmpeg-session-" + session.getSessionId());
        worker.setDaemon(true);
        worker.start();
        return session;
    }

    private static void run(Session session, ExecuteCallback executeCallback, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        try {
            List<String> command = new ArrayList<>();
            command.add(FFMPEG);
            command.addAll(Arrays.asList(session.getArguments()));
            synchronized (session) {
                if (!session.cancelled) {
                    session.process = new ProcessBuilder(command).redirectErrorStream(true).start();
                }
            }
            if (session.process == null) {
                session.returnCode = new ReturnCode(ReturnCode.CANCEL);
            } else {
                // No input: a question from ffmpeg (such as overwriting a file) reads end of input.
                session.process.getOutputStream().close();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(session.process.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        session.output.append(line).append('\n');
                        if (logCallback != null) {
                            logCallback.apply(new Log(line));
                        }
                        Matcher m = TIME.matcher(line);
                        if (statisticsCallback != null && m.find()) {
                            // Statistics hold only the time, parsed from the text of each output
                            // line: "time=00:01:02.50" gives 0·3,600,000 + 1·60,000 + 2.50·1000 =
                            // 62,500 ms; FFmpegKit's statistics also carry frames, size, bitrate
                            // and speed.
                            double ms = (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000d
                                    + Double.parseDouble(m.group(3)) * 1000d;
                            statisticsCallback.apply(new Statistics(ms));
                        }
                    }
                } catch (IOException e) {
                    // Cancelling closes the output under the reader; anything else is a failure.
                    if (!session.cancelled) {
                        throw e;
                    }
                }
                int exit = session.process.waitFor();
                session.returnCode = new ReturnCode(session.cancelled ? ReturnCode.CANCEL : exit);
            }
            session.state = SessionState.COMPLETED;
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            session.failStackTrace = trace.toString();
            session.state = SessionState.FAILED;
        } finally {
            running.remove(session.getSessionId());
        }
        if (executeCallback != null) {
            executeCallback.apply(session);
        }
    }

    /** Stops the session with this id if it is still running. */
    public static void cancel(long sessionId) {
        Session session = running.get(sessionId);
        if (session != null) {
            cancel(session);
        }
    }

    /** Stops every running session. */
    public static void cancel() {
        for (Session session : running.values()) {
            cancel(session);
        }
    }

    private static void cancel(Session session) {
        synchronized (session) {
            session.cancelled = true;
            if (session.process != null) {
                session.process.destroy();
            }
        }
    }
}
