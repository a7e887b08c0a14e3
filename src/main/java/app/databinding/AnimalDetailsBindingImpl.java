/*
 * Binds an AnimalModel to the details layout through a dirty-flag cycle. setModel and
 * invalidateAll set bits under the object lock and call requestRebind. executeBindings then takes
 * and clears the bits, derives every text, drawable and visibility from one model read, and writes
 * them all. Three gates decide what is shown: isLevelOneUnlocked for the profile,
 * isLevelTwoUnlocked for the details, and caughtCount for the special note. Most sections are also
 * hidden when their source text is null or blank, whatever the lock says. The public fields give
 * the base class's views the names this screen uses.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.extensions.ExtensionsKt;
import art.teamlab.forest.model.AnimalModel;
import art.teamlab.forest.ui.animaldetails.RedListGraph;
import art.teamlab.forest.ui.animaldetails.UnlockNotificationView;
import art.teamlab.ginza456_and_teamlab.R;

/**
 * Binds one AnimalModel to the animal details screen. The profile, details and special sections
 * each show a lock drawable, a locked message and "???" in place of their values until unlocked.
 * The special section unlocks at caughtCount >= 3.
 */
public class AnimalDetailsBindingImpl extends AnimalDetailsBinding {

    /**
     * Holds slots 27 to 38 of the 39-slot bindings array. The private constructor casts each slot
     * to a fixed view type, so a number here must match the index it is read from. For example,
     * close is 38 and is read as an ImageButton.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slots 0 to 26 are filled from the layout's bound views; this table places the remaining
        // id-only views at their fixed slots.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scroll_view, 27);
        VIEWS_WITH_IDS.put(R.id.guideline_start, 28);
        VIEWS_WITH_IDS.put(R.id.guideline_end, 29);
        VIEWS_WITH_IDS.put(R.id.red_list_graph, 30);
        VIEWS_WITH_IDS.put(R.id.divider, 31);
        VIEWS_WITH_IDS.put(R.id.sub_header_scientific_name, 32);
        VIEWS_WITH_IDS.put(R.id.sub_header_genus_family_order, 33);
        VIEWS_WITH_IDS.put(R.id.divider2, 34);
        VIEWS_WITH_IDS.put(R.id.map, 35);
        VIEWS_WITH_IDS.put(R.id.divider3, 36);
        VIEWS_WITH_IDS.put(R.id.notification, 37);
        VIEWS_WITH_IDS.put(R.id.close, 38);
    }

    /**
     * This is slot 0 of the bindings array.
     */
    public final ConstraintLayout rootLayout;

    // The animal variable as this class stores it (setAnimal hands it to setModel).
    AnimalModel mModel;

    // The base class names the bound views by their place in the layout; these name them by what
    // they show, as executeBindings uses them.
    public final TextView foodText = super.titleText;
    public final TextView caughtCountText = super.subtitleText;
    public final TextView featuresText = super.nameText;
    public final TextView habitatText = super.descriptionText;
    public final TextView behaviorText = super.habitatText;
    public final TextView detailsTitle = super.conservationText;
    public final TextView profileTitle = super.statusText;
    public final TextView specialTitle = super.countText;
    public final TextView detailsLockedMessage = super.sizeText;
    public final TextView profileLockedMessage = super.weightText;
    public final TextView specialLockedMessage = super.lifespanText;
    public final TextView nameText = super.dietText;
    public final TextView subtitleText = super.sightingText;
    public final TextView descriptionText = super.locationText;
    public final TextView classificationText = super.infoText;
    public final TextView specialNoteText = super.summaryText;
    public final TextView scientificNameText = super.detailText;
    public final TextView bodySizeText = super.tagText;
    public final TextView foodHeader = super.speciesText;
    public final TextView featuresHeader = super.linkText;
    public final TextView habitatHeader = super.noteText;
    public final TextView behaviorHeader = super.captionText;
    public final TextView bodySizeHeader = super.videoCaption;
    public final View subtitleHeader = super.videoView;
    public final ImageView videoIcon = super.heroImage;

    // The names the details screen's scroll listeners use.
    public final ScrollView scrollView = super.scrollContainer;
    /**
     * headerEcology and detailsTitle name one base view, as do headerRelationshipWithHumans and
     * specialTitle, so the lock drawable set on a title also shows on the scroll-listener name.
     */
    public final TextView headerEcology = super.conservationText;
    public final TextView headerRelationshipWithHumans = super.countText;

    /**
     * mapBindings walks the root once and fills the slot array, which the private constructor then
     * consumes.
     */
    public AnimalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 39 is one past the highest slot used, which is 38.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, VIEWS_WITH_IDS));
    }

    private AnimalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view at that slot, or construction throws
        // ClassCastException, and the argument order must match the base constructor's parameters.
        // The 0 is the count of observable fields, none here, which fits onFieldChange tracking
        // none.
        super(bindingComponent, root, 0, (TextView)bindings[20], (TextView)bindings[5], (ImageButton)bindings[38], (TextView)bindings[16], (View)bindings[31], (View)bindings[34], (View)bindings[36], (TextView)bindings[22], (Guideline)bindings[29], (Guideline)bindings[28], (TextView)bindings[18], (TextView)bindings[13], (TextView)bindings[6], (TextView)bindings[24], (ImageView)bindings[1], (TextView)bindings[14], (TextView)bindings[7], (TextView)bindings[25], (ImageView)bindings[35], (TextView)bindings[4], (TextView)bindings[12], (TextView)bindings[23], (UnlockNotificationView)bindings[37], (TextView)bindings[9], (RedListGraph)bindings[30], (TextView)bindings[26], (TextView)bindings[8], (ScrollView)bindings[27], (TextView)bindings[11], (TextView)bindings[19], (TextView)bindings[15], (TextView)bindings[21], (TextView)bindings[33], (TextView)bindings[17], (TextView)bindings[32], (TextView)bindings[10], (VideoView)bindings[2], (ImageView)bindings[3] );
        // Clears the plain tag of each bound view now that mapBindings has placed it in the array;
        // animalImage is cleared through its base field.
        this.foodText.setTag(null);
        this.caughtCountText.setTag(null);
        this.featuresText.setTag(null);
        this.habitatText.setTag(null);
        this.behaviorText.setTag(null);
        this.detailsTitle.setTag(null);
        this.profileTitle.setTag(null);
        this.specialTitle.setTag(null);
        this.animalImage.setTag(null);
        this.detailsLockedMessage.setTag(null);
        this.profileLockedMessage.setTag(null);
        this.specialLockedMessage.setTag(null);
        // Slot 0 is the layout root; it is kept only here and is not passed to the base
        // constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.classificationText.setTag(null);
        this.specialNoteText.setTag(null);
        this.scientificNameText.setTag(null);
        this.bodySizeText.setTag(null);
        this.foodHeader.setTag(null);
        this.featuresHeader.setTag(null);
        this.habitatHeader.setTag(null);
        this.behaviorHeader.setTag(null);
        this.bodySizeHeader.setTag(null);
        this.subtitleHeader.setTag(null);
        this.videoIcon.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial-bind bit is set here. setModel adds 0x1, and either bit makes
                // executeBindings() apply every view.
                mDirtyFlags = 0x2L;
        }
        // The first scheduled pass runs with mModel still null and takes the no-model branch,
        // unless setModel arrives first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit remains. executeBindings() clears all of them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAnimal(AnimalModel animal) {
        // Only forwards, so both setter names share one stored model and one dirty bit.
        setModel(animal);
    }

    public void setModel(AnimalModel model) {
        // The model is stored before the bit is set under the lock. A pass in executeBindings() that sees 0x1
        // therefore also reads the new model.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same variable id that setVariable routes to setAnimal.
        notifyPropertyChanged(1);
        // Calls made before the pass runs all set the same bit, so the pass reads only the latest
        // model.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        // No observable fields are tracked. Only setModel or the initial bit schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags under the lock. A setModel that arrives mid-pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once after the snapshot; every derived value below comes from this local, not from
        // mModel again.
        AnimalModel model = mModel;
        // 0x1: model changed, 0x2: initial bind
        long modelChanged = dirtyFlags & 3L;
        // 8 is View.GONE and 0 is View.VISIBLE in the visibilities below.
        int gone = 8;
        // Each of these is assigned on both branches below, so the apply block never reads an
        // unset value.
        String foodValue;
        boolean profileUnlocked;
        Drawable profileLockDrawable;
        int descriptionVisibility;
        String specialNoteValue;
        String descriptionValue;
        int profileLockedVisibility;
        int habitatVisibility;
        String scientificNameValue;
        String bodySizeValue;
        int detailsLockedVisibility;
        String subtitleValue;
        String classificationValue;
        String caughtCountValue;
        int specialLockedVisibility;
        Drawable detailsLockDrawable;
        String behaviorValue;
        int behaviorVisibility;
        int featuresVisibility;
        int foodVisibility;
        String habitatValue;
        String nameValue;
        String featuresValue;
        Drawable specialLockDrawable;
        int profileVisibility;
        int bodySizeVisibility;
        // Both the model bit and the initial bit lead here; with neither bit set, the pass writes
        // no view.
        if (modelChanged != 0L) {
            int specialUnlocked;
            int hasHabitat;
            int hasBehavior;
            int hasFeatures;
            int hasFood;
            int caughtCount;
            boolean detailsUnlocked;
            int hasBodySize;
            if (model != null) {
                // With caughtCount 2 the note stays "???" and the lock shows. With 3 the note is
                // shown.
                if (model.caughtCount >= 3) {
                    specialUnlocked = 1;
                } else {
                    specialUnlocked = 0;
                }
                String habitat = model.getHabitatDetail();
                // 1 only when habitat is non-null and StringsKt.isBlank returns false for it. A 0
                // hides both the habitat text and its header.
                hasHabitat = habitat != null && !kotlin.text.StringsKt.isBlank(habitat) ? 1 : 0;
                // Locked values are shown as "???"
                foodValue = model.isLevelTwoUnlocked() ? model.getFoods() : "???";
                String behavior = model.getActivityTime();
                // This is the same non-blank test as for habitat, applied to the activity time.
                hasBehavior = behavior != null && !kotlin.text.StringsKt.isBlank(behavior) ? 1 : 0;
                // Level two gates food, habitat, ecology note, features and activity time. Level
                // one gates the scientific name, note, body size and classification.
                habitatValue = model.isLevelTwoUnlocked() ? model.getHabitatDetail() : "???";
                scientificNameValue = model.isLevelOneUnlocked() ? model.getAcademicName() : "???";
                if (model.isLevelTwoUnlocked()) {
                    descriptionValue = model.getNoteEcology();
                } else {
                    descriptionValue = "???";
                }
                if (model.isLevelTwoUnlocked()) {
                    featuresValue = model.getNoteFeature();
                } else {
                    featuresValue = "???";
                }
                String features = model.getNoteFeature();
                // Features use the same non-blank test. It decides visibility only; the text
                // itself is gated by level two.
                hasFeatures = features != null && !kotlin.text.StringsKt.isBlank(features) ? 1 : 0;
                // The name is never replaced by "???" and shows even when every level is locked.
                nameValue = model.name;
                if (model.isLevelOneUnlocked()) {
                    subtitleValue = model.getNote();
                } else {
                    subtitleValue = "???";
                }
                // The root view's context supplies the measurement format strings below.
                Context context = getRoot().getContext();
                if (model.isLevelOneUnlocked()) {
                    // There is one slot per measurement, and a missing measurement leaves its slot
                    // null. The four slots match the four fields tested for hasBodySize.
                    String[] sizes = new String[4];
                    String bodyLength = model.bodyLength;
                    // A null measurement yields null rather than a formatted string, so
                    // listOfNotNull can drop it.
                    sizes[0] = bodyLength != null ? context.getString(R.string.body_length, bodyLength)
                            : null;
                    String bodyHeight = model.bodyHeight;
                    String bodyHeightText;
                    if (bodyHeight != null) {
                        bodyHeightText = context.getString(R.string.body_height, bodyHeight);
                    } else {
                        bodyHeightText = null;
                    }
                    sizes[1] = bodyHeightText;
                    String tailLength = model.tailLength;
                    sizes[2] = tailLength != null ? context.getString(R.string.tail_length, tailLength)
                            : null;
                    String bodyWeight = model.bodyWeight;
                    sizes[3] = bodyWeight != null ? context.getString(R.string.body_weight, bodyWeight)
                            : null;
                    // listOfNotNull drops missing measurements, and a limit of -1 means no
                    // truncation. Example: with only length and weight present, the result is two
                    // lines joined by one newline; with all four null, it is an empty string.
                    bodySizeValue = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.listOfNotNull(sizes), "\n", "", "", -1, "...", null);
                } else {
                    bodySizeValue = "???";
                }
                // Nulls among genus, family and order are dropped before joining with "/". With
                // only genus and order, the text is genus/order; with none, it is empty.
                classificationValue = model.isLevelOneUnlocked()
                        ? kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.listOfNotNull(new String[]{model.getAcademicGenus(), model.getAcademicFamily(), model.getAcademicOrder()}), "/", "", "", -1, "...", null)
                        : "???";
                // The count is taken even for a locked profile, since it is always formatted.
                caughtCount = model.caughtCount;
                behaviorValue = model.isLevelTwoUnlocked() ? model.getActivityTime() : "???";
                // This one flag drives the profile texts, the lock drawable, the locked message,
                // the image choice and the video icon.
                profileUnlocked = model.isLevelOneUnlocked();
                // Body size is hidden only when all four measurements are null. Unlike habitat, an
                // empty string still counts as present here.
                if (model.bodyLength == null && model.bodyHeight == null && model.tailLength == null && model.bodyWeight == null) {
                    hasBodySize = 0;
                } else {
                    hasBodySize = 1;
                }
                String food = model.getFoods();
                // For food, the non-blank test decides visibility and level two decides the text.
                hasFood = food != null && !kotlin.text.StringsKt.isBlank(food) ? 1 : 0;
                // This uses the same >= 3 threshold as specialUnlocked. Changing one without the
                // other lets the note and the lock disagree.
                specialNoteValue = model.caughtCount >= 3 ? model.getNoteRelationshipWithPeople() : "???";
                // This reuses isLevelTwoUnlocked, the same gate as the level-two texts above, so
                // the lock and the "???" values agree.
                detailsUnlocked = model.isLevelTwoUnlocked();
            } else {
                // With no model, all text is null and every optional section is gone. All three
                // sections are locked, and the count is formatted as 0.
                habitatValue = null;
                specialNoteValue = null;
                descriptionValue = null;
                featuresValue = null;
                behaviorValue = null;
                nameValue = null;
                specialUnlocked = 0;
                hasFeatures = 0;
                foodValue = null;
                hasBehavior = 0;
                hasHabitat = 0;
                profileUnlocked = false;
                hasBodySize = 0;
                scientificNameValue = null;
                bodySizeValue = null;
                detailsUnlocked = false;
                caughtCount = 0;
                subtitleValue = null;
                hasFood = 0;
                classificationValue = null;
            }
            // The higher bits record which branch each condition took. In this method only
            // 0x20000000, 0x80000 and 0x40000 are read back, and all three are set by the profile
            // branch below.
            if (modelChanged != 0L) {
                long flags;
                long extraFlag;
                if (specialUnlocked != 0) {
                    flags = dirtyFlags | 0x200L;
                    extraFlag = 8388608L;
                } else {
                    flags = dirtyFlags | 0x100L;
                    extraFlag = 4194304L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // These tests repeat modelChanged's mask. dirtyFlags still holds the two low bits, so
            // each test runs exactly when the outer branch does.
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasHabitat != 0 ? 8192L : 4096L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasBehavior != 0 ? 2048L : 1024L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasFeatures != 0 ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // An unlocked profile sets 0x80000 and 0x20000000, so the full image and video URL
                // are read. A locked profile sets 0x40000, so the locked image is read instead.
                if (profileUnlocked) {
                    dirtyFlags = dirtyFlags | 8L | 0x8000L | 0x20000L | 0x80000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 0x4000L | 0x10000L | 0x40000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasBodySize != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasFood != 0 ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                long flags;
                long extraFlag;
                if (detailsUnlocked) {
                    flags = dirtyFlags | 0x20L | 0x8000000L;
                    extraFlag = 8589934592L;
                } else {
                    flags = dirtyFlags | 0x10L | 0x4000000L;
                    extraFlag = 4294967296L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // Each section's lock drawable is null once unlocked. It comes from R.drawable.ic_lock
            // while locked and is passed along with that section's title.
            if (specialUnlocked != 0) {
                specialLockDrawable = null;
            } else {
                // Each locked title gets its drawable from its own view's context.
                specialLockDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(specialTitle.getContext(), R.drawable.ic_lock);
            }
            if (specialUnlocked != 0) {
                // The special locked message is gone (8) once caughtCount reaches 3 and visible
                // (0) below that.
                specialLockedVisibility = 8;
            } else {
                specialLockedVisibility = 0;
            }
            // Visibility follows content, not the lock. Example: a locked but non-blank habitat
            // shows "???" under a visible header, while a blank habitat hides both text and header
            // even when unlocked.
            habitatVisibility = hasHabitat != 0 ? 0 : 8;
            behaviorVisibility = hasBehavior != 0 ? 0 : 8;
            featuresVisibility = hasFeatures != 0 ? 0 : 8;
            // The count is formatted even with no model, as 0.
            caughtCountValue = this.caughtCountText.getResources()
                    .getString(R.string.caught_count, Integer.valueOf(caughtCount));
            // While the profile is locked, its message shows and the note and its header are
            // hidden, so the "???" set for the note is never seen.
            profileLockedVisibility = profileUnlocked ? 8 : 0;
            if (profileUnlocked) {
                profileLockDrawable = null;
            } else {
                profileLockDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(profileTitle.getContext(), R.drawable.ic_lock);
            }
            if (profileUnlocked) {
                profileVisibility = 0;
            } else {
                profileVisibility = 8;
            }
            // Body size follows the same rule as habitat: with any measurement non-null the
            // section shows, as "???" while level one is locked.
            bodySizeVisibility = hasBodySize != 0 ? 0 : 8;
            foodVisibility = hasFood != 0 ? 0 : 8;
            if (detailsUnlocked) {
                detailsLockDrawable = null;
            } else {
                detailsLockDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(detailsTitle.getContext(), R.drawable.ic_lock);
            }
            // Unlike the other level-two texts, the ecology note is hidden while locked rather
            // than shown as "???".
            descriptionVisibility = detailsUnlocked ? 0 : 8;
            detailsLockedVisibility = detailsUnlocked ? 8 : 0;
        } else {
            // These are placeholders only. The apply block below runs under the same 3L mask, so
            // these values never reach the views.
            habitatVisibility = 0;
            behaviorVisibility = 0;
            foodVisibility = 0;
            featuresVisibility = 0;
            profileUnlocked = false;
            descriptionVisibility = 0;
            profileVisibility = 0;
            specialLockedVisibility = 0;
            profileLockedVisibility = 0;
            detailsLockedVisibility = 0;
            bodySizeVisibility = 0;
            specialLockDrawable = null;
            detailsLockDrawable = null;
            caughtCountValue = null;
            habitatValue = null;
            featuresValue = null;
            behaviorValue = null;
            foodValue = null;
            profileLockDrawable = null;
            specialNoteValue = null;
            descriptionValue = null;
            nameValue = null;
            scientificNameValue = null;
            bodySizeValue = null;
            subtitleValue = null;
            classificationValue = null;
        }
        int hasVideo;
        // This bit is set only on the profile-unlocked path, so a video URL is never read for a
        // locked profile.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            String videoUrl;
            if (model != null) {
                videoUrl = model.getVoiceFileURL();
            } else {
                videoUrl = null;
            }
            // A non-null URL counts even when it is empty; only null hides the icon.
            if (videoUrl != null) {
                hasVideo = 1;
            } else {
                hasVideo = 0;
            }
        } else {
            hasVideo = 0;
        }
        // With the profile unlocked the full image URL is shown, otherwise the locked one. A null
        // model gives null.
        String imageUrl = (dirtyFlags & 0x80000L) != 0L && model != null ? model.imageURL : null;
        // A pass sets only one of the two bits, so one URL is read and the other stays null.
        String shownImageUrl = (dirtyFlags & 0x40000L) != 0L && model != null ? model.shadowImageURL : null;
        // This mirrors modelChanged from the snapshot; the image and video choices are settled
        // only on a real change.
        long changed = dirtyFlags & 3L;
        int videoVisibility;
        if (changed != 0L) {
            if (profileUnlocked) {
                // With the profile unlocked, shownImageUrl is null because 0x40000 is unset, so
                // the full image URL takes its place.
                shownImageUrl = imageUrl;
            }
            // A locked profile always hides the video icon, even when a video URL exists.
            if (!profileUnlocked) {
                hasVideo = 0;
            }
            if (changed != 0L) {
                dirtyFlags |= hasVideo != 0 ? 2147483648L : 1073741824L;
            }
            // The video icon is visible only when the profile is unlocked and videoUrl is
            // non-null.
            videoVisibility = hasVideo != 0 ? 0 : gone;
        } else {
            videoVisibility = 0;
            shownImageUrl = null;
        }
        // Every view is written on any change; nothing is updated per field.
        if ((dirtyFlags & 3L) != 0L) {
            // The adapter's setText leaves the view untouched when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foodText, foodValue);
            this.foodText.setVisibility(foodVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caughtCountText, caughtCountValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featuresText, featuresValue);
            this.featuresText.setVisibility(featuresVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.habitatText, habitatValue);
            this.habitatText.setVisibility(habitatVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.behaviorText, behaviorValue);
            this.behaviorText.setVisibility(behaviorVisibility);
            // A null drawable clears the end drawable once a section unlocks.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.detailsTitle, detailsLockDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.profileTitle, profileLockDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.specialTitle, specialLockDrawable);
            // This receives the full or locked image URL chosen above, or null without a model.
            ExtensionsKt.setImageUrl(this.animalImage, shownImageUrl);
            this.detailsLockedMessage.setVisibility(detailsLockedVisibility);
            this.profileLockedMessage.setVisibility(profileLockedVisibility);
            this.specialLockedMessage.setVisibility(specialLockedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            this.subtitleText.setVisibility(profileVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
            this.descriptionText.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classificationText, classificationValue);
            // The special note has no visibility binding: it stays visible and reads "???" below
            // three catches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialNoteText, specialNoteValue);
            // Scientific name and classification likewise keep their visibility and show "???"
            // while level one is locked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scientificNameText, scientificNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodySizeText, bodySizeValue);
            this.bodySizeText.setVisibility(bodySizeVisibility);
            // Each header reuses its text's visibility, so a header and its text always show or
            // hide together.
            this.foodHeader.setVisibility(foodVisibility);
            this.featuresHeader.setVisibility(featuresVisibility);
            this.habitatHeader.setVisibility(habitatVisibility);
            this.behaviorHeader.setVisibility(behaviorVisibility);
            this.bodySizeHeader.setVisibility(bodySizeVisibility);
            this.subtitleHeader.setVisibility(profileVisibility);
            this.videoIcon.setVisibility(videoVisibility);
        }
    }

    /**
     * The constructor replaces this with 0x2 once super() returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still makes the
            // pass apply every view from the current mModel, so no update is lost.
            mDirtyFlags = 0x2L;
        }
        // This schedules a pass as setModel does, and the bit set here forces every view to be
        // rewritten.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        // Id 1 is the only variable. Any other id returns false, so the caller knows it was not
        // handled.
        case 1: setAnimal((AnimalModel) variable); return true;
        }
        return false;
    }
}
