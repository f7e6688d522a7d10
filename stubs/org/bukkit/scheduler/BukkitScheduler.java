// Stand-in for Spigot's scheduler: host.Console runs the tasks once it has handled the current line.
package org.bukkit.scheduler;

import java.util.*;

public class BukkitScheduler {
    public final List<Runnable> tasks = new ArrayList<>();

    public void runTask(Object plugin, Runnable task) { tasks.add(task); }
}
