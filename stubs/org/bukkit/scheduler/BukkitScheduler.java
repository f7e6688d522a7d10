// Stand-in for Spigot's scheduler: host.Console runs the tasks after each line.
package org.bukkit.scheduler;

import java.util.*;

public class BukkitScheduler {
    public final List<Runnable> tasks = new ArrayList<>();

    public void runTask(Object plugin, Runnable task) { tasks.add(task); }
}
