/*
 * Checks that PositionWindow keeps only the newest sighting of each animal and ages sightings out
 * against the date of the newest message. The anonymous PositionReceiver only captures the
 * listener the window registers, so receive pushes messages into the window synchronously.
 */
package app.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import art.teamlab.forest.model.iot.AnimalPosition;
import art.teamlab.forest.model.iot.Position2d;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

/** Positions: the newest sighting per animal, within a 1 s window measured from the newest message. */
public class PositionWindowTest {
    private Function2<? super AnimalPosition, ? super Date, Unit> listener;

    private final PositionReceiver receiver = new PositionReceiver() {
        @Override public void start() {}
        @Override public void stop() {}
        @Override public void setListener(Function2<? super AnimalPosition, ? super Date, Unit> l) { listener = l; }
    };

    private void receive(String animalId, float x, long at) {
        listener.invoke(new AnimalPosition(animalId, animalId + "-1", new Position2d(x, 300f)), new Date(at));
    }

    /**
     * Sorted ids with x truncated to an integer, so the assertions do not depend on the order of
     * the window's list.
     */
    private static List<String> seen(PositionWindow window) {
        return window.getPositions().stream().map(p -> p.getAnimal().getAnimalId() + "@" + (int) p.getAnimal().getPosition().getX())
                .sorted().collect(Collectors.toList());
    }

    @Test
    public void keepsTheNewestSightingAndDropsThoseOlderThanTheWindow() {
        // With a 1000 ms window, at 1600 a001 from 900 is 700 ms old and kept, while a002 from 500
        // is 1100 ms old and dropped.
        PositionWindow window = new PositionWindow(receiver, 1000L);
        receive("a001", 200f, 0);
        receive("a002", 400f, 500);
        receive("a001", 250f, 900);
        assertEquals(List.of("a001@250", "a002@400"), seen(window));
        receive("a003", 600f, 1600);
        assertEquals(List.of("a001@250", "a003@600"), seen(window));
        // A null position dated 5000 neither adds an entry nor ages out the two from 1600,
        // although they are 3400 ms older.
        listener.invoke(null, new Date(5000));
        assertEquals(2, window.getPositions().size());

        // A sighting equals another only at the same place, so equal sightings hash alike.
        AnimalPosition a001 = window.getPositions().get(0).getAnimal();
        WithDateAdded moved = new WithDateAdded(new AnimalPosition(a001.getAnimalId(), a001.getUniqueId(), new Position2d(0f, 0f)), new Date(0));
        assertNotEquals(window.getPositions().get(0), moved);
    }
}
