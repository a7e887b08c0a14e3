package app.di;

import art.teamlab.forest.model.iot.WallResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class WallResponseAdapterFactory implements q.a.a {
  public final IotModule module;

  public WallResponseAdapterFactory(IotModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    IotModule instance = module;

    Objects.requireNonNull(instance);
    n.e.a.v_2.a builder = new n.e.a.v_2.a();
    // Polymorphic adapter picking the subtype from the "method" label
    List<? extends String> labelsNames = Collections.emptyList();
    List<? extends Type> labelSubtypes = Collections.emptyList();
    // Each label is checked against the ones already added, and a repeat throws
    // IllegalArgumentException.
    if (labelsNames.contains("catch")) {
      throw new IllegalArgumentException("Labels must be unique.");
    }
    // The lists are copied because Collections.emptyList() cannot be added to, so each step builds
    // new lists.
    List<String> labelsNames1 = new ArrayList<>(labelsNames);
    labelsNames1.add("catch");
    // Labels and subtypes are parallel lists: index 0 pairs "catch" with CaptureResponse, and
    // index 1 pairs "release" with ReleaseResponse. Adding to one list without the other breaks
    // the pairing.
    List<Type> labelSubtypes1 = new ArrayList<>(labelSubtypes);
    labelSubtypes1.add(WallResponse.CaptureResponse.class);
    if (labelsNames1.contains("release")) {
      throw new IllegalArgumentException("Labels must be unique.");
    }
    List<String> labelsNames2 = new ArrayList<>(labelsNames1);
    labelsNames2.add("release");
    List<Type> labelSubtypes2 = new ArrayList<>(labelSubtypes1);
    labelSubtypes2.add(WallResponse.ReleaseResponse.class);
    n.e.a.x.a<WallResponse> renderer =
        new n.e.a.x.a<>(WallResponse.class, "method", labelsNames2, labelSubtypes2, null, false);
    // This is registered before the builder reaches the constructor below, so the built adapter
    // uses it.
    builder.a.add(renderer);
    n.e.a.l_2 adapter = new n.e.a.v_2(builder).a(WallResponse.class);
    d.u.c.i.d(adapter, "moshi.adapter(WallResponse::class.java)");
    return adapter;
  }
}
