/*
 * Runs an applet or a bean class in a window, with its settings taken from the command line. The
 * first argument names a class with a no-argument constructor whose instance must be a Component.
 * Each later argument is split at its first '=' into a name and a value, and a later duplicate
 * name replaces an earlier one. An applet reads these through a stub and gets init and then start;
 * any other component has its matching bean properties set. Either way it then fills a 500 by 300
 * frame.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the browser's part: shows an applet with NAME=VALUE page parameters, or a bean with
 * NAME=VALUE properties, in a window. Usage: Viewer CLASS NAME=VALUE ...
 */
@SuppressWarnings("removal")
public class Viewer
{
  public static void main(String[] args) throws Exception
  {
    Component c = (Component) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    Map<String, String> values = new HashMap<>();
    for(int i = 1; i < args.length; i++)
      values.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
    if(c instanceof Applet)
    {
      Applet applet = (Applet) c;
      applet.setStub(new AppletStub()
      {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return null; }
        public URL getCodeBase() { return null; }
        public String getParameter(String name) { return values.get(name); }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) { }
      });
      applet.init();
      applet.start();
    }
    else
      for(PropertyDescriptor d : Introspector.getBeanInfo(c.getClass()).getPropertyDescriptors())
      {
        String v = values.get(d.getName());
        // A property with no value on the command line, or with no setter, keeps its constructed
        // value.
        if(v == null || d.getWriteMethod() == null)
          continue;
        Class<?> type = d.getPropertyType();
        // Color.decode and Font.decode never return null, so only other types reach the property
        // editor; an int property, for example, gets "12" through the int editor.
        Object value = type == Color.class ? Color.decode(v) : type == Font.class ? Font.decode(v) : null;
        if(value == null)
        {
          PropertyEditor editor = PropertyEditorManager.findEditor(type);
          editor.setAsText(v);
          value = editor.getValue();
        }
        d.getWriteMethod().invoke(c, value);
      }
    Frame frame = new Frame(args[0]);
    frame.add(c);
    frame.setSize(500, 300);
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Closing the window ends the whole JVM.
        System.exit(0);
      }
    });
    frame.setVisible(true);
  }
}
