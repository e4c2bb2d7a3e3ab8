package lanvivan.sn2.controller.com;

/**
 * ガイダンスID定義のインタフェースです。<br />
 * 文字列操作ユーティリティが実装し、ガイダンスIDの定義を共有します。<br />
 */
public interface SJctrGuidIdDefinition {

}
