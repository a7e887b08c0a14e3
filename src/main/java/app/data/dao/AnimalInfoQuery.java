package app.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.data.entity.AnimalEntity;

import java.util.concurrent.Callable;

/**
 * Reads one AnimalEntity for a statement the caller supplies. An empty result ends in an exception
 * rather than null, so callers must expect failure when no row matches.
 */
public class AnimalInfoQuery implements Callable<AnimalEntity> {
    public final m.y.i statement;
    public final AnimalDaoImpl dao;

    public AnimalInfoQuery(AnimalDaoImpl dao, m.y.i statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public AnimalEntity call() {
        AnimalEntity animalEntity = null;
        Cursor cursor = m.y.r.b_2.a(dao.database, statement, false, null);
        try {
            // Each column index is looked up once, before any row is read. The ints below are
            // column positions in the cursor, not values.
            int id = m.t.c0.a.f(cursor, "id");
            int name = m.t.c0.a.f(cursor, "name");
            int note = m.t.c0.a.f(cursor, "note");
            int category = m.t.c0.a.f(cursor, "category");
            int zone = m.t.c0.a.f(cursor, "zone");
            int size = m.t.c0.a.f(cursor, "size");
            int isBoid = m.t.c0.a.f(cursor, "isBoid");
            int thumbnailImageURL = m.t.c0.a.f(cursor, "thumbnailImageURL");
            int thumbnailShadowImageURL = m.t.c0.a.f(cursor, "thumbnailShadowImageURL");
            int imageURL = m.t.c0.a.f(cursor, "imageURL");
            int shadowImageURL = m.t.c0.a.f(cursor, "shadowImageURL");
            int effectImageURL = m.t.c0.a.f(cursor, "effectImageURL");
            // These columns are named voiceFileURL and animationFileURL, while the locals are
            // voiceURL and animationURL. Renaming either side breaks the lookup.
            int voiceURL = m.t.c0.a.f(cursor, "voiceFileURL");
            int animationURL = m.t.c0.a.f(cursor, "animationFileURL");

            int bodyLength = m.t.c0.a.f(cursor, "bodyLength");
            int bodyHeight = m.t.c0.a.f(cursor, "bodyHeight");
            int tailLength = m.t.c0.a.f(cursor, "tailLength");
            int bodyWeight = m.t.c0.a.f(cursor, "bodyWeight");
            int iucnStatus = m.t.c0.a.f(cursor, "iucnStatus");
            int mapImageUrl = m.t.c0.a.f(cursor, "mapImageUrl");
            int distribution = m.t.c0.a.f(cursor, "distribution");
            int habitatDetail = m.t.c0.a.f(cursor, "habitatDetail");
            int foods = m.t.c0.a.f(cursor, "foods");
            int activityTime = m.t.c0.a.f(cursor, "activityTime");
            int noteFeature = m.t.c0.a.f(cursor, "noteFeature");
            int noteRelationshipWithPeople = m.t.c0.a.f(cursor, "noteRelationshipWithPeople");
            int noteEcology = m.t.c0.a.f(cursor, "noteEcology");
            int academicName = m.t.c0.a.f(cursor, "academicName");
            int academicOrder = m.t.c0.a.f(cursor, "academicOrder");
            int academicFamily = m.t.c0.a.f(cursor, "academicFamily");
            int academicGenus = m.t.c0.a.f(cursor, "academicGenus");

            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id2 = cursor.getString(id);
                String name2 = cursor.getString(name);
                String note2 = cursor.getString(note);
                String category2 = cursor.getString(category);
                String zone2 = cursor.getString(zone);
                String size2 = cursor.getString(size);
                // The flag is stored as an integer, and any non-zero value reads as true.
                boolean isBoid2 = cursor.getInt(isBoid) != 0;
                String thumbnailImageURL2 = cursor.getString(thumbnailImageURL);
                String thumbnailShadowImageURL2 = cursor.getString(thumbnailShadowImageURL);
                String imageURL2 = cursor.getString(imageURL);
                String shadowImageURL2 = cursor.getString(shadowImageURL);
                String effectImageURL2 = cursor.getString(effectImageURL);
                String voiceURL2 = cursor.getString(voiceURL);
                String animationURL2 = cursor.getString(animationURL);

                String bodyLength2 = cursor.getString(bodyLength);
                String bodyHeight2 = cursor.getString(bodyHeight);
                String tailLength2 = cursor.getString(tailLength);
                String bodyWeight2 = cursor.getString(bodyWeight);
                String iucnStatus2 = cursor.getString(iucnStatus);
                String mapImageUrl2 = cursor.getString(mapImageUrl);
                String distribution2 = cursor.getString(distribution);
                String habitatDetail2 = cursor.getString(habitatDetail);
                String foods2 = cursor.getString(foods);
                String activityTime2 = cursor.getString(activityTime);
                String noteFeature2 = cursor.getString(noteFeature);
                String noteRelationshipWithPeople2 = cursor.getString(noteRelationshipWithPeople);
                String noteEcology2 = cursor.getString(noteEcology);
                String academicName2 = cursor.getString(academicName);
                String academicOrder2 = cursor.getString(academicOrder);
                String academicFamily2 = cursor.getString(academicFamily);
                String academicGenus2 = cursor.getString(academicGenus);

                // The arguments are positional, so their order must follow the AnimalEntity
                // constructor exactly. Swapping two String arguments would still compile and would
                // silently mix up the data.
                animalEntity = new AnimalEntity(
                        id2, name2, note2, category2, zone2, size2, isBoid2,
                        thumbnailImageURL2, thumbnailShadowImageURL2,
                        imageURL2, shadowImageURL2,
                        effectImageURL2, voiceURL2,
                        animationURL2, bodyLength2,
                        bodyHeight2, tailLength2,
                        bodyWeight2, iucnStatus2,
                        mapImageUrl2, distribution2,
                        habitatDetail2, foods2,
                        activityTime2, noteFeature2,
                        noteRelationshipWithPeople2, noteEcology2,
                        academicName2, academicOrder2,
                        academicFamily2, academicGenus2
                );
            }
        } finally {
            // Closing in finally releases the cursor even when a column read throws, and before
            // the empty-result exception below is raised.
            cursor.close();
        }
        // This is null only when the cursor had no first row.
        if (animalEntity == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + statement.g);
        }
        return animalEntity;
    }

    /**
     * The statement is touched only here, when the object is collected, so call() can run more
     * than once with the same statement.
     */
    @Override
    public void finalize() {
        statement.q();
    }
}
