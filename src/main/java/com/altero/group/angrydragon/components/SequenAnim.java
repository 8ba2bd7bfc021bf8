package com.altero.group.angrydragon.components;

import com.artemis.Component;

// tag component, carries no data
public class SequenAnim extends Component {
}
