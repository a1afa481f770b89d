// Stand-in for the remote instance (a host, not served here): the agent's work schedule, read by
// ServiceGraphApi.getAgentSchedule (OfflineSyncManager.loadSchedulingInfo, whose schedules time
// the offline cache's expiry alarm, ExpiryAlarmScheduler).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

/**
 * A shift is a record of "sg_agent_schedule": user, start, end (ISO 8601 with an offset, e.g.
 * 2026-12-16T08:00:00Z). GET api/now/sg/schedule/{user_id}: {"result": [{start, end}, ...]}, that
 * user's shifts by start; 403 for another user's schedule.
 */
final class ScheduleHandler {

    static final String SHIFTS = "sg_agent_schedule";

    private final InstanceServer server;

    ScheduleHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/schedule/{user_id}", false, this::schedule);
    }

    private void schedule(Exchange exchange) throws IOException {
        if (!exchange.userId.equals(exchange.var("user_id"))) {
            exchange.sendError(403, "Not your schedule");
            return;
        }
        List<JsonObject> shifts = server.records().query(SHIFTS, "user=" + exchange.userId);
        shifts.sort(Comparator.comparing(shift -> java.time.OffsetDateTime.parse(Records.text(shift.get("start")))));
        JsonArray result = new JsonArray();
        for (JsonObject shift : shifts) {
            JsonObject day = new JsonObject();
            day.add("start", shift.get("start"));
            day.add("end", shift.get("end"));
            result.add(day);
        }
        exchange.sendResult(200, result);
    }
}
