package lanvivan.sn2.controller.com.model.event;

import java.util.EventListener;

/** *******************************************************************<br>
 * データモデルのイベントリスナー(マーカー)
 *********************************************************************** */
public interface SJctrEventListener extends EventListener {

}
