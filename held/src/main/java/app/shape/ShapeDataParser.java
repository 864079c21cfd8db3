/*
 * Reads one shape from a JSON reader into ShapeData: a closed flag plus vertex, in-tangent and
 * out-tangent point lists, with the scale argument handed to each point parse. The vertices are
 * then joined into cubic curves whose control points are tangents taken relative to their vertex,
 * and a closed shape adds one curve back to the start.
 */
package app.shape;

import android.graphics.PointF;

import app.curve.CubicCurve;
import app.json.Token;
import app.model.ShapeData;
import app.utils.PointUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser
  implements ValueParser
{
  /**
   * Holds no state, so one shared instance serves every parse.
   */
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();
  // Keys: closed flag, vertices, in-tangents, out-tangents
  public static final app.dispatch5.DispatchHolder NAMES = app.dispatch5.DispatchHolder.quoteAll(new String[] { "c", "v", "i", "o" });
  
  @Override
  public final Object parse(app.json.EscapeTable paramEscapeTable, float paramFloat)
    throws app.json.JsonException
  {
    boolean bool = false;
    List localList1 = null;
    List localList2 = null;
    List localList3 = null;
    // The object may come wrapped in a one-level array, which is opened here and closed after the
    // object.
    if (paramEscapeTable.peek() == Token.BEGIN_ARRAY) {
      paramEscapeTable.beginArray();
    }
    paramEscapeTable.beginObject();
    while (paramEscapeTable.hasNext())
    {
      // selectName gives the key's index in NAMES: 0 for c, 1 for v, 2 for i, 3 for o; any other
      // result skips the pair.
      int i = paramEscapeTable.selectName(NAMES);
      if (i != 0)
      {
        if (i != 1)
        {
          if (i != 2)
          {
            if (i != 3)
            {
              paramEscapeTable.skipName();
              paramEscapeTable.skipValue();
            }
            else
            {
              localList3 = BaseInterface.parsePoints(paramEscapeTable, paramFloat);
            }
          }
          else {
            localList2 = BaseInterface.parsePoints(paramEscapeTable, paramFloat);
          }
        }
        else {
          localList1 = BaseInterface.parsePoints(paramEscapeTable, paramFloat);
        }
      }
      else {
        bool = paramEscapeTable.nextBoolean();
      }
    }
    paramEscapeTable.endObject();
    if (paramEscapeTable.peek() == Token.END_ARRAY) {
      paramEscapeTable.endArray();
    }
    // All three point lists are required; c alone is optional and defaults to false.
    if ((localList1 == null) || (localList2 == null) || (localList3 == null)) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }
    // No vertices gives an empty open shape at the origin, even if c was true.
    if (localList1.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.EMPTY_LIST);
    }
    int j = localList1.size();
    PointF localInitialPoint = (PointF)localList1.get(0);
    ArrayList localArrayList = new ArrayList(j);
    // Curve i runs from vertex i-1 to vertex i; e.g. vertices (0,0) and (10,0) with out-tangent
    // (2,0) and in-tangent (-2,0) give controls (2,0) and (8,0). The tangent lists need at least
    // as many entries as the vertices.
    for (int i = 1; i < j; i++)
    {
      Object localObject = (PointF)localList1.get(i);
      int k = i - 1;
      PointF localPointF2 = (PointF)localList1.get(k);
      PointF localPointF1 = (PointF)localList3.get(k);
      PointF localPointF3 = (PointF)localList2.get(i);
      PointF localPointF5 = PointUtils.add(localPointF2, localPointF1);
      PointF localPointF4 = PointUtils.add((PointF)localObject, localPointF3);
      localArrayList.add(new CubicCurve(localPointF5, localPointF4, (PointF)localObject));
    }
    // A closed shape gets a final curve from the last vertex back to the first
    if (bool)
    {
      PointF localFirstPoint = (PointF)localList1.get(0);
      PointF localPointF = (PointF)localList1.get(j - 1);
      PointF localPointF1 = (PointF)localList3.get(j - 1);
      PointF localPointF2 = (PointF)localList2.get(0);
      localPointF1 = PointUtils.add(localPointF, localPointF1);
      PointF localControlPoint2 = PointUtils.add(localFirstPoint, localPointF2);
      localArrayList.add(new CubicCurve(localPointF1, localControlPoint2, localFirstPoint));
    }
    return new ShapeData(localInitialPoint, bool, localArrayList);
  }
}
